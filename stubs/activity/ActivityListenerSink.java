// Stands for the push SDK's receiver of activity lifecycle callbacks that an in-app message holds (merged by the release build into activity.ActivityListenerSink); the SDK never takes off, so no sink receives anything.
package activity;

public interface ActivityListenerSink {
}
