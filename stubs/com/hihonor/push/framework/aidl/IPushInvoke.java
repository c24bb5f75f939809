// Stand-in for the Honor push SDK's AIDL interface to the system push service (not served); the
// app only keeps a reference to it, and no push service is bound here.
package com.hihonor.push.framework.aidl;

import android.os.IInterface;

public interface IPushInvoke extends IInterface {
}
