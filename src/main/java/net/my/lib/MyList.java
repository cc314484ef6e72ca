package net.my.lib;

import java.util.ArrayList;

/**
 * A list that also answers a company setting by name (for lists of ComSettingBean.ProductSetBean.ProconfvalueBean)
 * and the index of a value in any list.
 */
public class MyList<T> extends ArrayList<T> {

    /** The value of the setting named {@code name}, or null when the list holds no such setting. */
    public String get(String name) {
        for (T t : this) {
            if (t instanceof ComSettingBean.ProductSetBean.ProconfvalueBean
                    && name.equals(((ComSettingBean.ProductSetBean.ProconfvalueBean) t).getName())) {
                return ((ComSettingBean.ProductSetBean.ProconfvalueBean) t).getValue();
            }
        }
        return null;
    }

    /** The index of {@code o} in {@code list}, -1 when absent. */
    public static int get(ArrayList<? extends Object> list, Object o) {
        return list == null ? -1 : list.indexOf(o);
    }
}
