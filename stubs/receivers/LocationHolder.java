// Stands for a location consumer that keeps the first location it is given.
package receivers;

import android.location.Location;

import consumers.LocationConsumer;

public class LocationHolder implements LocationConsumer {
    private Location location;

    public boolean isReady() {
        return location != null;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
