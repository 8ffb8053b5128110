package com.tools.app.res;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tools.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Each layout in res/layout inflates and binds through its own binding class: every id the binding
 * looks up is there, with the view class the binding declares. Bindings that hold the app's or an
 * SDK's own views are left to the tests of those views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsMatchBindingsTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        FrameLayout parent = new FrameLayout(app);
        int bound = 0;
        for (File f : new File("src/main/java/com/tools/app/databinding").listFiles()) {
            Class<?> c = Class.forName("com.tools.app.databinding." + f.getName().replace(".java", ""));
            Method bind = staticMethod(c, "bind", View.class);
            if (bind == null || !onlyLibraryViews(c)) {
                continue;
            }
            String layout = c.getSimpleName();
            Method inflate = staticMethod(c, "inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            Method inflateMerge = staticMethod(c, "inflate", LayoutInflater.class, ViewGroup.class);
            ViewBinding binding;
            if (inflate != null) {
                binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            } else if (inflateMerge != null) {
                binding = (ViewBinding) inflateMerge.invoke(null, inflater, new FrameLayout(app));
            } else {
                // Bindings with bind() alone: the layout is named after the class.
                layout = layout.replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
                int id = app.getResources().getIdentifier(layout, "layout", app.getPackageName());
                View root = isMerge(app, id) ? inflater.inflate(id, new FrameLayout(app), true) : inflater.inflate(id, parent, false);
                binding = (ViewBinding) bind.invoke(null, root);
            }
            assertNotNull(layout, binding.getRoot());
            for (Field field : c.getFields()) {
                assertNotNull(layout + "." + field.getName(), field.get(binding));
            }
            bound++;
        }
        assertTrue("bindings checked: " + bound, bound > 30);
    }

    private static Method staticMethod(Class<?> c, String name, Class<?>... types) {
        try {
            Method m = c.getMethod(name, types);
            return Modifier.isStatic(m.getModifiers()) ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static boolean isMerge(Application app, int layoutId) throws Exception {
        XmlResourceParser parser = app.getResources().getLayout(layoutId);
        while (parser.next() != XmlPullParser.START_TAG) {
            // skip to the root tag
        }
        return "merge".equals(parser.getName());
    }

    private static boolean onlyLibraryViews(Class<?> c) {
        for (Field field : c.getFields()) {
            Class<?> t = field.getType();
            if (ViewBinding.class.isAssignableFrom(t)) {
                if (!onlyLibraryViews(t)) {
                    return false;
                }
            } else if (t.getName().startsWith("com.tools.") || t.getName().startsWith("com.yy.")
                    || t.getName().startsWith("com.bytedance.")) {
                return false;
            }
        }
        return true;
    }
}
