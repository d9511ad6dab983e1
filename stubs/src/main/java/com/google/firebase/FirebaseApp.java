// Stand-in for Firebase's FirebaseApp: not rebuilt; lists no apps unless initializeApp was called.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Each initializeApp call here adds another app, unlike Firebase, which throws if the default app
 * already exists.
 */
public final class FirebaseApp {
    private static final List<FirebaseApp> apps = new ArrayList<FirebaseApp>();

    public static synchronized FirebaseApp initializeApp(Context context) {
        FirebaseApp app = new FirebaseApp();
        apps.add(app);
        return app;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return new ArrayList<FirebaseApp>(apps);
    }

    public static List<FirebaseApp> a(Context context) {
        return getApps(context);
    }
}
