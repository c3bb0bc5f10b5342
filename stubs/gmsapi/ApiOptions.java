// Stands for Play services' Api.ApiOptions as a sign-in client holds them.
package gmsapi;

public interface ApiOptions {
}
