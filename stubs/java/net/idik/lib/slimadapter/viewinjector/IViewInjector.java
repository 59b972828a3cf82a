// A small replacement written for this app (SlimAdapter is not served): the row view access handed to a
// SlimInjector. Not generic, so `TextView tv = injector.findViewById(id)` compiles without a cast.
package net.idik.lib.slimadapter.viewinjector;

import android.view.View;

public interface IViewInjector {
    <V extends View> V findViewById(int id);

    IViewInjector text(int id, CharSequence text);

    IViewInjector clicked(int id, View.OnClickListener listener);
}
