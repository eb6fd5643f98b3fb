// Stand-in for the support library's Fragment (minified as android.support.v4.app.q). It hands
// on to the host's android.app.Fragment: each lifecycle callback calls the minified hook.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the support library's Fragment, which does not extend the platform class, this one
 * extends android.app.Fragment. Fragments built on it are therefore found through the activity's
 * getFragmentManager().
 */
public class q extends Fragment {

    @Override
    public final void onAttach(Context context) {
        a(context);
    }

    /** Attach. */
    public void a(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    /** Create. */
    public void d(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** Create view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        e(savedInstanceState);
    }

    /** Activity created. */
    public void e(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onStart() {
        k();
    }

    /** Start. */
    public void k() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        l();
    }

    /** Resume. */
    public void l() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        m();
    }

    /** Pause. */
    public void m() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        r();
    }

    /** Destroy. */
    public void r() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        p();
    }

    /** Detach. */
    public void p() {
        super.onDetach();
    }

    /** The context. */
    public final Context d() {
        return getContext();
    }

    /** The activity. */
    public final Activity e() {
        return getActivity();
    }

    /** The resources. */
    public final Resources f() {
        return getResources();
    }

    /** The arguments. */
    public final Bundle c() {
        return getArguments();
    }

    /** Sets the arguments. */
    public void b(Bundle args) {
        setArguments(args);
    }
}
