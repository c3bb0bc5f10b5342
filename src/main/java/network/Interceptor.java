/*
 * A single-method hook that takes a RequestChain and returns a Response or throws
 * NetworkException.
 */
package network;

import errors.NetworkException;
import requests.RequestChain;

public interface Interceptor {
    Response intercept(RequestChain chain) throws NetworkException;
}
