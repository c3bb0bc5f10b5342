package cameraoptions;

import camera.CameraXConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * A mutable set of camera options (the release build merged it into a class of this name).
 */
public final class CashbackListPresenter {
    final Map<String, Object> values = new HashMap<>();

    public static CashbackListPresenter fromConfig(CameraXConfig config) {
        CashbackListPresenter options = new CashbackListPresenter();
        options.values.putAll(config.getOptions().asMap());
        return options;
    }

    public void insert(String key, Object value) {
        values.put(key, value);
    }
}
