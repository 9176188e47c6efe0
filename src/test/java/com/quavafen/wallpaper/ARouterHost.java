package com.quavafen.wallpaper;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.ClassUtils;
import com.tools.base.db.Db;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter under Robolectric (registered in robolectric.properties). On a device
 * ARouter finds its route classes by listing the APK's dex; here they are listed from the class
 * path. And each test is a new process for the app: ARouter.init (from the Application) starts
 * from nothing again, and so does the app's database handle.
 * Routing itself is the real ARouter.
 */
public class ARouterHost {

    @Implements(ClassUtils.class)
    public static class ShadowClassUtils {

        @Implementation
        protected static Set<String> getFileNameByPackageName(Context context, String packageName)
                throws Exception {
            Set<String> classNames = new HashSet<>();
            Enumeration<URL> folders = ShadowClassUtils.class.getClassLoader()
                    .getResources(packageName.replace('.', '/'));
            while (folders.hasMoreElements()) {
                URL folder = folders.nextElement();
                if (!"file".equals(folder.getProtocol())) {
                    continue;
                }
                for (String name : listFiles(folder)) {
                    if (name.endsWith(".class")) {
                        classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            }
            return classNames;
        }

        private static String[] listFiles(URL folder) throws URISyntaxException {
            String[] names = new File(folder.toURI()).list();
            return names != null ? names : new String[0];
        }
    }

    @Implements(ARouter.class)
    public static class ShadowARouter {

        @Implementation
        protected static void init(Application application) throws Exception {
            ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
            ReflectionHelpers.setStaticField(
                    Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            ReflectionHelpers.callStaticMethod(
                    Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
            ReflectionHelpers.setStaticField(Db.class, "database", null);
            reflector(ARouterReflector.class).init(application);
        }
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
