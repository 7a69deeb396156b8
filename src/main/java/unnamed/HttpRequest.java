/*
 * Holds the parts of an HTTP request: url, headers, form parameters, an optional raw body, content
 * type and a gzip flag. Callers fill it through the add and set methods and read it back through
 * the getters; nothing here sends it. Equality and hashing use only the url and body. Two requests
 * that differ only in headers, parameters, content type or gzip flag are therefore equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public class HttpRequest extends BaseRequest
{
    private String url;
    private ArrayList<Header> headers;
    private Map<String, String> params;
    private byte[] body;
    private String contentType;
    private boolean gzipEnabled;
   public HttpRequest(String url)
    {
        this.url = url;
        this.headers = new ArrayList<Header>();
        this.params = new HashMap<String, String>();
        // The content type stays form-encoded unless setContentType replaces it.
        this.contentType = "application/x-www-form-urlencoded";
        
    }

    public String getUrl()
    {
        return url;
    }

    public void setContentType(String content_type)
    {
        this.contentType = content_type;
    }

    public void addParam(String key, String value)
    {
        if (params == null)
            params = new HashMap<String, String>();
        params.put(key, value);
    }

    public void addHeader(Header header)
    {
        headers.add(header);
    }

    public void setGzipEnabled(boolean enabled)
    {
        this.gzipEnabled = enabled;
    }

    public void setBody(byte[] body)
    {
        this.body = body;
    }

    public String getParam(String key)
    {
        // Returns null both for an absent key and when the map itself is null.
        return params == null ? null : params.get(key);
    }

    public byte[] getBody()
    {
        return body;
    }

    public String getContentType()
    {
        return this.contentType;
    }

    public ArrayList<Header> getHeaders()
    {
        return headers;
    }
    
    public boolean isGzipEnabled()
    {
        return gzipEnabled;
    }



    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        HttpRequest other = (HttpRequest)o;
        // Two null bodies count as equal. Otherwise Arrays.equals compares contents, so distinct
        // arrays holding the same bytes match.
        if (body == null)
        {
            if (other.body != null)
                return false;
        } else
        if (!Arrays.equals(body, other.body))
            return false;
        if (this.url == null)
        {
            if (other.url != null)
                return false;
        } else
        if (!this.url.equals(other.url))
            return false;
        return true;
    }

    /**
     * Mixes the body's bytes, if present, with the url, as equals compares them. For example, url
     * hash h and no body gives 31 + h. A body with Arrays.hashCode k gives (31 + k) * 31 + h.
     */
    @Override
    public int hashCode()
    {
        int result;
        if (body != null)
            result = 31 + Arrays.hashCode(body);
        else
            result = 1;
        result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
        return result;

    }

    @Override
    public String toString()
    {
        // Only the url and headers are printed; the body, parameters and content type are left
        // out.
        return String.format("Url : %s,HttpHeader: %s", new Object[] {
            getUrl(), getHeaders()
        });
    }
    
}
