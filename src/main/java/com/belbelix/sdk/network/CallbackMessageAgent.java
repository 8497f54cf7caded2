/*
 * Posts request results to a RequestHandler as messages whose what field is the success code and
 * whose obj is the request. removeMessages drops every pending one, and destroy detaches the
 * completion listener before quitting the handler's looper.
 */
package com.belbelix.sdk.network;

import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

public class CallbackMessageAgent {

  @NonNull
  private final RequestHandler requestHandler;

  public CallbackMessageAgent(@NonNull RequestHandler requestHandler) {
    this.requestHandler = requestHandler;
  }

  public void sendMessage(int success, @NonNull Request request) {
    Message message = requestHandler.obtainMessage(success, request);
    requestHandler.sendMessage(message);
  }

  public void removeMessages() {
    requestHandler.removeCallbacksAndMessages(null);
  }

  public void destroy() {
    requestHandler.setOnCompleteListener(null);
    final Looper looper = requestHandler.getLooper();
    if (looper != null) {
      looper.quit();
    }
  }

}
