// Stands for Usercentrics' TCF service (not served).
package tcf;

public interface TcfService {
}
