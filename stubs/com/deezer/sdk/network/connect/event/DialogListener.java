// Stand-in for the Deezer Android SDK's DialogListener: how the sign-in dialog answers.
package com.deezer.sdk.network.connect.event;

import android.os.Bundle;

public interface DialogListener {

    void onComplete(Bundle values);

    void onCancel();

    void onException(Exception e);
}
