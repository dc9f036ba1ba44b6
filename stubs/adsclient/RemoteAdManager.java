// Stand-in for the mobile ads SDK's remote ad manager, the handle of a loaded ad.
package adsclient;

import android.os.RemoteException;

public interface RemoteAdManager {
    boolean isLoaded() throws RemoteException;

    void destroy() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;
}
