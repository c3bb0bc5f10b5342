// Stands for a location consumer held weakly by a location request (the unserved location client part).
package consumers;

public interface LocationConsumer {
}
