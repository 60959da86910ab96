/*
 * Answers Dart calls on the "custom" method channel with the platform version, the held user as
 * JSON, or that user's token. State comes in through registerCustomPlugin, which stores the login
 * flag and user on the instance. onMethodCall reads them on each call, so answers before that call
 * are null. The channel is bound in onAttachedToEngine or registerWith, and its handler is cleared
 * on detach.
 */
package com.custom;

import android.os.Build;

import com.google.gson.Gson;

import io.flutter.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class CustomPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

  private MethodChannel channel;

  public UserInfo userInfo;
  public boolean isLogin;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    // The channel name must match the one the Dart side opens, and registerWith uses the same
    // name.
    channel = new MethodChannel(binding.getFlutterEngine().getDartExecutor(), "custom");
    channel.setMethodCallHandler(this);
  }

  // Legacy (v1 embedding) registration entry point.
  public static void registerWith(PluginRegistry.Registrar registrar) {
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "custom");
    channel.setMethodCallHandler(new CustomPlugin());
  }

  /**
   * Replaces both fields outright; isLogin is stored, but no channel method reads it.
   */
  public void registerCustomPlugin(boolean isLogin,UserInfo userInfo){
      this.userInfo = userInfo;
      this.isLogin = isLogin;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
  } else if (call.method.equals("com.zhuwang/userInfoChanged")) {
      // userInfo is null until registerCustomPlugin runs, and until then the answer is null.
      String info = userInfo == null ? null : new Gson().toJson(userInfo);
      Log.e("userInfo",String.valueOf(info));
      result.success(info);
  } else if (call.method.equals("toLogin")) {
      Log.e("需要登录","toLogin");
      result.success(null);
  } else if (call.method.equals("getUserToken")) {
       Log.e("getUserToken","getUserToken");
       // With no user or no token, the answer is null.
       if(userInfo!=null && userInfo.token!=null){
           result.success(userInfo.token);
       } else {
           result.success(null);
       }
  } else {
      // Any other method name gets notImplemented, which the Dart caller receives as an error.
      result.notImplemented();
  }

  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Clearing the handler stops further calls from reaching this instance after detach.
    channel.setMethodCallHandler(null);
  }
}
