// Stand-in for the reactive location library's provider configuration (not served): whether Huawei's
// location services are preferred over Google's.
package locationconfig;

public final class ServiceSettings {
    public boolean preferHuawei;
}
