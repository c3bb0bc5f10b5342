// Stands for Airship's UriUtils.getQueryParameters (not served): the query parameters of a URI by name.
package textutil;

public final class UriQueries {
    public static java.util.Map<String, java.util.List<String>> parse(android.net.Uri uri) {
        java.util.Map<String, java.util.List<String>> parameters = new java.util.HashMap<>();
        String query = uri.getEncodedQuery();
        if (query == null) return parameters;
        for (String param : query.split("&")) {
            String[] keyValue = param.split("=", 2);
            String name = android.net.Uri.decode(keyValue[0]);
            if (!parameters.containsKey(name)) parameters.put(name, new java.util.ArrayList<String>());
            parameters.get(name).add(keyValue.length > 1 ? android.net.Uri.decode(keyValue[1]) : null);
        }
        return parameters;
    }
}
