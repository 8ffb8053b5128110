// Stand-in for the mediation SDK's value-set builder (not served) that gromore/event/EventReporter
// packs its event into: int keys to values, handed over as a SparseArray.
package params;

import android.util.SparseArray;

public final class AuthLauncher {
    private final SparseArray<Object> values = new SparseArray<>();

    private AuthLauncher() {
    }

    public static AuthLauncher create() {
        return new AuthLauncher();
    }

    public AuthLauncher putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public AuthLauncher putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public AuthLauncher putClass(int key, Class<?> value) {
        values.put(key, value);
        return this;
    }

    public AuthLauncher build() {
        return this;
    }

    public SparseArray<Object> sparseArray() {
        return values;
    }
}
