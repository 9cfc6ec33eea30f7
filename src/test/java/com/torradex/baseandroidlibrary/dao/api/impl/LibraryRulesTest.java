/*
 * Checks the rules the DAOs and permission requests rest on: how a model class maps to an endpoint
 * path, how a DAO's URL is built from the HTTP config in BuildConfigHelper, and which permissions
 * each request asks for and under which code. The config is shared static state, so it is reset
 * after every test.
 */
package com.torradex.baseandroidlibrary.dao.api.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import com.garrano.closcawater.model.BottleType;
import com.garrano.closcawater.model.Challenge;
import com.garrano.closcawater.model.Fountain;
import com.garrano.closcawater.model.RefillData;
import com.google.gson.Gson;
import com.torradex.baseandroidlibrary.utils.BuildConfigHelper;
import com.torradex.baseandroidlibrary.utils.RequestPermissions;
import com.torradex.baseandroidlibrary.utils.Utils;
import java.util.HashSet;
import java.util.List;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The rules every DAO and permission request of the app rests on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {
  @After
  public void appConfig() {
    BuildConfigHelper.setHttpConfig("https", "api.refillapp.example", "", "", "go", "", "es,en");
  }

  @Test
  public void endpointPath_isTheAnnotationOrTheModelNameInPlural() {
    // Fountain and BottleType show the plural form, with the camel-case name split by a hyphen;
    // Challenge and RefillData map to paths that form does not give.
    assertEquals("challenge", Utils.getEndpointPath(Challenge.class));
    assertEquals("fountains", Utils.getEndpointPath(Fountain.class));
    assertEquals("bottle-types", Utils.getEndpointPath(BottleType.class));
    assertEquals("refills", Utils.getEndpointPath(RefillData.class));
  }

  @Test
  public void daoUrl_isBuiltFromTheHttpConfigTheAppSets() {
    // Set explicitly so the first expected URL does not depend on the config state before this
    // test.
    appConfig();
    GenericApiDaoAsync<Fountain> dao = new GenericApiDaoAsync<>(Fountain.class, new OkHttpClient(), new Gson(), null);
    assertEquals("https://api.refillapp.example/fountains", dao.endpointUrl.toString());

    // Traced against the URL below: the port follows the host, "v2" comes before the endpoint
    // path, "api" comes after it, and "go" does not appear in the URL.
    BuildConfigHelper.setHttpConfig("http", "localhost", "8080", "v2", "go", "api", "es");
    dao = new GenericApiDaoAsync<>(Fountain.class, new OkHttpClient(), new Gson(), null);
    assertEquals("http://localhost:8080/v2/fountains/api", dao.endpointUrl.toString());
  }

  @Test
  public void permissionRequests_askForWhatTheScreensCheck_underDistinctCodes() {
    // The three codes must differ so a permission result can be matched to the request that asked
    // for it.
    assertEquals(3, new HashSet<>(List.of(RequestPermissions.LOCATION_CODE, RequestPermissions.CAMERA_CODE,
        RequestPermissions.STORAGE_CODE)).size());
    Activity activity = Robolectric.setupActivity(Activity.class);
    RequestPermissions.requestLocation(activity);
    PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(RequestPermissions.LOCATION_CODE, request.requestCode);
    assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);

    // Robolectric denies permissions until granted on the application's shadow, so this is false
    // first and true after the grant.
    assertFalse(RequestPermissions.hasCameraPermissions(activity));
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    assertTrue(RequestPermissions.hasCameraPermissions(activity));
  }
}
