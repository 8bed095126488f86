/*
 * Exposes a broadcast receiver's onReceive and goAsync calls as an interface.
 */
package unnamed;

import android.content.BroadcastReceiver;

public interface ReceiverCallback {
  void onReceive(android.content.Context context, android.content.Intent intent);
  BroadcastReceiver.PendingResult goAsync();
}
