// Stand-in for Rong Cloud IM's io.rong.imkit.fragment.ConversationFragment (older kit; the IM
// service is not rebuilt): the chat pane of one conversation. It shows no message list; the
// target comes from the screen's rong:// address or its "targetId" extra.
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public String getTargetId() {
        if (getActivity() == null) {
            return null;
        }
        Intent intent = getActivity().getIntent();
        Uri data = intent.getData();
        if (data != null && data.getQueryParameter("targetId") != null) {
            return data.getQueryParameter("targetId");
        }
        return intent.getStringExtra("targetId");
    }

    /**
     * Shows the customer-service warning to the user.
     */
    public void onCustomServiceWarning(String msg, boolean isBlack, boolean isBlocked) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the customer-service session with the target; there is no service to answer it.
     */
    public void onStartCustomService(String targetId) {
    }
}
