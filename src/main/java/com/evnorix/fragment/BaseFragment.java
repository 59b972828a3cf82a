/*
 * Gives subclasses one shared request slot. A subclass builds mRequest, then calls a getRequest
 * overload, which signs it with BaseActivity.signRequest and queues it on the CallServer instance
 * with the listener and loading flag. The two overloads differ only in the listener type they
 * accept.
 */
package com.evnorix.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.shellhouse.BaseActivity;
import com.yolanda.nohttp.rest.Request;

/**
 * Base of the app's fragments: the fragment's request mRequest, getRequest to sign and queue it
 * (as BaseActivity does), and StartActivity.
 */
public class BaseFragment extends Fragment {
    /**
     * Must be set before getRequest is called; each new request replaces the previous one in this
     * field.
     */
    public Request<String> mRequest;

    public <T> void getRequest(CustomHttpListener<T> customHttpListener, boolean isShowLoading) {
        BaseActivity.signRequest(getActivity(), mRequest);
        CallServer.getRequestInstance().add(getActivity(), mRequest, customHttpListener, isShowLoading);
    }

    public <T> void getRequest(CustomHttpListenermoney<T> customHttpListener, boolean isShowLoading) {
        BaseActivity.signRequest(getActivity(), mRequest);
        CallServer.getRequestInstance().add(getActivity(), mRequest, customHttpListener, isShowLoading);
    }

    public void StartActivity(Class<?> cls) {
        // Starts the activity with a plain intent that carries no extras.
        startActivity(new Intent(getActivity(), cls));
    }
}
