// Stands for Airship's AutomationStore (not served): stores nothing.
package com.urbanairship.automation.engine;

public class AutomationStore {
}
