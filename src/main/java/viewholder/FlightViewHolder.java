package viewholder;

/** Attaches a completer to a future and returns a label for it (the role of a CallbackToFutureAdapter resolver). */
public interface FlightViewHolder {
    Object bind(FlyerViewHolder flyer);
}
