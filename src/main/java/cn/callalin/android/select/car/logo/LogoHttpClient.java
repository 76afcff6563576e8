/*
 * Sends a blocking request through a new DefaultHttpClient on each call and returns the response
 * body only for status 200, or null for any other status. fetchBytes reads the whole entity into a
 * byte array. I/O errors from execute reach the caller.
 */
package cn.callalin.android.select.car.logo;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class LogoHttpClient
{
  public static byte[] fetchBytes(String url, ArrayList args, int method) throws IOException
  {
    byte[] data = null;
    HttpEntity entity = fetchEntity(url, args, method);
    if (entity != null)
      data = EntityUtils.toByteArray(entity);
    return data;
  }

  // method 1 sends a GET with the arguments in the query string, method 2 a form POST.
  public static HttpEntity fetchEntity(String url, ArrayList args, int method) throws IOException {
    HttpEntity entity = null;
    HttpClient client = new DefaultHttpClient();
    HttpRequestBase httpRequest = null;
    switch (method)
    {
    case 1:
      StringBuilder getUrl = new StringBuilder(url);
      if ((args != null) && (!args.isEmpty())) {
        getUrl.append('?');
        // args must hold BasicNameValuePair items, or this cast fails. Names and values are
        // URL-encoded as UTF-8.
        for (BasicNameValuePair kvp : (ArrayList<BasicNameValuePair>) args) {
          getUrl.append(URLEncoder.encode(kvp.getName(), "UTF-8")).append('=').append(URLEncoder.encode(kvp.getValue(), "UTF-8")).append('&');
        }
        // Drops the trailing '&' the loop leaves; for example, pairs a=1 and b=2 give url?a=1&b=2.
        getUrl.deleteCharAt(getUrl.length() - 1);
      }
      httpRequest = new HttpGet(getUrl.toString());
      break;
    case 2:
      httpRequest = new HttpPost(url);
      // No charset is passed to UrlEncodedFormEntity, so the form body uses the library's default
      // encoding, unlike the UTF-8 query string above.
      if ((args != null) && (!args.isEmpty())) {
        ((HttpPost)httpRequest).setEntity(new UrlEncodedFormEntity(args));
      }

      break;
    default:
      break;
    }
    HttpResponse response = client.execute(httpRequest);
    // Any other status, such as 404 or 304, leaves entity null, so fetchBytes returns null.
    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
      entity = response.getEntity();
    }
    return entity;
  }
}
