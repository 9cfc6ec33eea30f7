// Stand-in for com.facebook.share.model.ShareContent (Facebook sharing goes to Facebook's
// servers): what a share dialog is asked to share.
package com.facebook.share.model;

public abstract class ShareContent {
}
