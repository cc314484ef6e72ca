/*
 * Builds the debug menu's rows once, when the class loads: a group holding one server choice per
 * entry of Url.urls, in list order, followed by a gap. Tapping a choice points both network
 * clients at that index and toasts its name.
 */
package com.velratro.tmc.debug;

import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.Url;

import java.util.ArrayList;

import net.my.lib.Utils;

/**
 * The debug tools' list: the server addresses to switch the library's calls to.
 */
public class Controller {
    public static final ArrayList<Object> debugs = new ArrayList<>();

    static {
        ArrayList<Object> servers = new ArrayList<>();
        for (int i = 0; i < Url.urls.size(); i++) {
            // A copy of i for the lambda, which can only capture an effectively final local.
            final int index = i;
            Url.DebugUrl url = Url.urls.get(i);
            servers.add(new DebugAction(url.getName() + " " + url.getUrl(), () -> {
                RxRetrofitManager.getInstance().setUrl(index);
                RetrofitUtil.setUrl(index);
                Utils.toast("已切换到" + Url.urls.get(index).getName());
            }));
        }
        debugs.add(new DebugItem("服务器地址", servers));
        debugs.add(new BlockItem());
    }
}
