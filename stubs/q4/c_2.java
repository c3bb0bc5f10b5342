// Stands for the Play services maps IUiSettingsDelegate proxy (R8 short name q4.c_2). Each transaction code sets one UI setting from the int written to the parcel (non-zero is on), handed on to the real UiSettings.
package q4;

import android.os.Parcel;
import com.google.android.gms.maps.UiSettings;

public class c_2 extends b4.a_2 {
    public final UiSettings settings;

    public c_2(UiSettings settings) {
        this.settings = settings;
    }

    @Override
    protected void apply(int code, Parcel data) {
        boolean on = data.readInt() != 0;
        switch (code) {
            case 1: settings.setZoomControlsEnabled(on); break;
            case 2: settings.setCompassEnabled(on); break;
            case 3: settings.setMyLocationButtonEnabled(on); break;
            case 4: settings.setScrollGesturesEnabled(on); break;
            case 5: settings.setZoomGesturesEnabled(on); break;
            case 6: settings.setTiltGesturesEnabled(on); break;
            case 7: settings.setRotateGesturesEnabled(on); break;
            case 8: settings.setAllGesturesEnabled(on); break;
            case 16: settings.setIndoorLevelPickerEnabled(on); break;
            case 18: settings.setMapToolbarEnabled(on); break;
            default: throw new IllegalArgumentException("UI settings call " + code + " is not handed on");
        }
    }
}
