package com.garrano.closcawater.model
