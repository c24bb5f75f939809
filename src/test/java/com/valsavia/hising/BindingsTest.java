package com.valsavia.hising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view binding of the app inflates its layout against a parent and binds each of its views (resources part:
 * the layouts hold the views, of the types and ids, that the bindings look up).
 */
public class BindingsTest extends AppTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_HiSingAndroid));
        ViewGroup parent = new FrameLayout(inflater.getContext());
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[] {"com.valsavia.hising.databinding", "com.valsavia.baselibrary.databinding"}) {
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            for (String name : dir.list()) {
                if (!name.endsWith("Binding.class")) {
                    continue;
                }
                Class<?> binding = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                java.lang.reflect.Method inflate;
                try {
                    inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                } catch (NoSuchMethodException rootOnly) {
                    continue; // a binding that only holds a root view has no layout of its own to bind
                }
                count++;
                try {
                    Object bound = inflate.invoke(null, inflater, parent, false);
                    assertEquals(binding, bound.getClass());
                } catch (Exception e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failed.add(binding.getSimpleName() + ": " + cause);
                }
            }
        }
        assertTrue("bindings found: " + count, count > 100);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
