package com.spark.qyt.spark_qyt.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Tabs made of fragments that share one container.
 */
public class MyFragmentUtil {

    /**
     * Shows fragments[showIndex] in the container, adding it the first time, and hides the others.
     * enterAnim and exitAnim are animation resources, 0 for none.
     */
    public static void switchFragment(FragmentManager fm, int containerId, List<Fragment> fragments,
                                      int showIndex, int enterAnim, int exitAnim) {
        FragmentTransaction ft = fm.beginTransaction();
        if (enterAnim != 0 || exitAnim != 0) {
            ft.setCustomAnimations(enterAnim, exitAnim);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == showIndex) {
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }
}
