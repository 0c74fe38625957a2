/*
 * Sends HTTPS requests built from a base URL, a relative path and query parameters, and returns
 * the response body as a UTF-8 string. create configures a client and also stores it in a static
 * field. On GET the signer appends signed parameters to the URL and a nonce made of a timestamp
 * and a random UUID is sent. A successful GET is accepted only if the response echoes that nonce
 * and carries a signature header equal to the signer's signature over the body, the timestamp and
 * the UUID. POST and PUT send the data string as UTF-8 and let the signer derive request headers
 * from it.
 */
package com.aspose.slides;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

class RestClient
{
    private String baseUrl = null;
    private RequestSigner signer = null;

    /**
     * Static, so setDebug on any instance changes it for every client.
     */
    private static boolean debug = false;

    /**
     * Holds the client most recently returned by create; each call replaces it.
     */
    private static RestClient instance = null;

    protected static String postMethod= "POST";
    protected static String getMethod= "GET";
    protected static String putMethod= "PUT";
    protected static String deleteMethod= "DELETE";


    public static RestClient create(RequestSigner signer, String baseUrl, boolean debug){
        RestClient res = new RestClient();
        res.setSigner(signer);
        if ( baseUrl != null && baseUrl.length() > 0 ){
            if ("/".equals(baseUrl.substring(baseUrl.length() - 1))){
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            res.setBaseUrl(baseUrl);
        }
        res.setDebug(debug);
        RestClient.instance = res;
        return res;
    }

    private void setSigner(RequestSigner signer){
        this.signer = signer;
    }

    private String getBaseUrl(){
        return this.baseUrl;
    }

    public void setBaseUrl(String baseUrl){
        this.baseUrl = baseUrl;
    }
    
    

    public String execute( final String relativePath,
                           final String method,
                           final Map<String, String> urlParams,
                           final String data,
                           final Map<String, String> headerParams ) throws ApiException {
        if ( getBaseUrl() == null || getBaseUrl().length() == 0 ){
            throw new ApiException(1005, new String[] { getBaseUrl() });
        }

        StringBuilder url = new StringBuilder(getBaseUrl()).append(relativePath);

        // The first key gets "?" and each later key gets "&", in the iteration order of the map,
        // so {a=1, b=2} appends "?a=1&b=2". Keys and values are appended exactly as given.
        if ( urlParams.keySet().size() > 0) {
            boolean first = true;
            String paramDelemiter = "?";
            for ( String key : urlParams.keySet() ){
                if (first){
                    first = false;
                } else {
                    paramDelemiter = "&";
                }
                url.append(paramDelemiter).append(key).append("=").append(urlParams.get(key));
            }
        }
        Map<String, String>  headers = new HashMap<String, String>();
        // Only GET requests get signed URL parameters. POST and PUT get headers derived from the
        // body in applyHeaders, and DELETE gets neither.
        if (method.equals(getMethod) && signer != null){
            signer.appendSignedParams(url, headers);
        }

        URL obj = null;
        try {
            obj = new URL(url.toString());
        } catch( Exception ex ){
            throw new ApiException(0, ex.getMessage());
        }

        String token    = UUID.randomUUID().toString();
        // The ten-character timestamp (12-hour clock) and the UUID are kept in local variables,
        // because the same values are used again to rebuild the signed bytes when the response is
        // checked.
        String date = new SimpleDateFormat("MMddyyhhmm").format(Calendar.getInstance().getTime());
        String nonce = date + "," + token;

        HttpsURLConnection con = null;

        try {
            con = (HttpsURLConnection) obj.openConnection();
            // A connect timeout of zero means the connection attempt waits with no time limit.
            con.setConnectTimeout(0);

            con.setRequestProperty("Content-Type", "application/xml");
            con.setRequestProperty("User-agent", UserAgentProvider.get());
            if (method.equals(getMethod)) {
                con.setRequestProperty("nonce", nonce);
                con.setRequestMethod("GET");
            } else
            if (method.equals(postMethod)) {
                final Object sendObject = data;
                applyHeaders(headers, con, sendObject);
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                OutputStream outputStream = con.getOutputStream();
                try {
                    Writer writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    writer.write((String)sendObject);
                    writer.flush();
                    writer.close();
                } finally {
                    outputStream.close();
                }
            } else
            if (method.equals(putMethod)) {
                Object sendObject = data;
                applyHeaders(headers, con, sendObject);
                con.setRequestMethod("PUT");
                con.setDoOutput(true);
                OutputStream outputStream = con.getOutputStream();

                Writer writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                writer.write((String)sendObject);
                writer.flush();
                writer.close();
                outputStream.close();

            } else
            if (method.equals(deleteMethod)) {
                con.setRequestMethod("DELETE");
            }

            // HttpURLConnection throws IOException here for error statuses, so such responses
            // usually end in the IOException handler below rather than the status check.
            InputStream inputStream = con.getInputStream();
            int nRead;
            byte[] responseData = new byte[1024];

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try {
                while ((nRead = inputStream.read(responseData, 0, responseData.length)) != -1) {
                    buffer.write(responseData, 0, nRead);
                }
            } finally {
                inputStream.close();
            }
            buffer.flush();

            responseData = buffer.toByteArray();
            buffer.close();

            int code = con.getResponseCode();
            // Only 200, 201 and 202 count as success; any other status that reaches this point
            // becomes an ApiException carrying the response text.
            if (code == 200 || code == 202 || code == 201){
                String res = new String(responseData, "utf8");
                if (method.equals(getMethod)) {
                    String receivedNonce = con.getHeaderField("nonce");
                    if ( receivedNonce == null || !receivedNonce.equals(nonce) ){
                        throw new ApiException(401, "not allowed");
                    }
                    String signature = con.getHeaderField("signature");
                    if (signature==null){
                        throw new ApiException(401, "not allowed");
                    }

                    byte[] body = res.getBytes("utf8");
                    if ( body == null ){
                        throw new ApiException(401, "not allowed");
                    }

                    byte[] dateBuf = date.getBytes("utf8");
                    byte[] nonceBuf = token.getBytes("utf8");
                    // The signed bytes are the body, then the timestamp, then the UUID. For
                    // example, a 10-byte body, the 10-character timestamp and the 36-character
                    // UUID give 56 bytes.
                    byte[] to_sign = new byte[body.length + dateBuf.length + nonceBuf.length];
                    System.arraycopy(body,0,to_sign,0,body.length);
                    System.arraycopy(dateBuf,0,to_sign,body.length,dateBuf.length);
                    System.arraycopy(nonceBuf,0,to_sign,body.length + dateBuf.length,nonceBuf.length);

                    if (signer == null){
                        throw new ApiException(401, "not allowed");
                    }
                    String sign = this.signer.sign(to_sign);

                    if (!sign.equals(signature)){
                        throw new ApiException(401, "not allowed");
                    }
                }
                return res;
            }
            String errorContent = new String(responseData, "utf8");
            throw new ApiException(code, errorContent);

        } catch ( ApiException e ) {
            throw e;
        } catch ( IOException ioex ){
            try {
                if (con != null) {
                    int code = con.getResponseCode();
                    throw new ApiException(code, ioex.getMessage());
                }
                throw new IllegalStateException(ioex.getMessage());
            } catch ( IOException ex ){
                throw new IllegalStateException(ioex.getMessage() + "\r\n" + ex.getMessage());
            }
        }catch ( Exception ex ){
            // Any other failure, such as a malformed URL, a connection that is not HTTPS, or a
            // missing signer, is reported with code 999.
            throw new ApiException(999, ex.getMessage());
        }

    }

    /**
     * The headers map is cleared first, and the body text is passed to the signer in place of a
     * URL. Only the headers the signer adds are applied; the builder itself is then discarded.
     */
    private void applyHeaders(final Map<String, String> headers, HttpsURLConnection con, Object sendObject){
        if(signer != null){
            headers.clear();
            final StringBuilder url = new StringBuilder((String)sendObject);
            signer.appendSignedParams(url, headers);
            for( String key : headers.keySet() ) {
                con.setRequestProperty(key, headers.get(key));
            }
        }
    }

    /**
     * A null input becomes the empty string.
     */
    public static String toStringOrEmpty(final String val){
        return identity(val == null ? "" : val);
    }

    /**
     * val must be non-null, because toString is called on it directly.
     */
    public static String longToString(final Long val){
        return identity(val.toString());
    }

    private static String identity( final String value){
        return value;
    }

    public void setDebug(boolean aDebug) {
        debug = aDebug;
    }
}
