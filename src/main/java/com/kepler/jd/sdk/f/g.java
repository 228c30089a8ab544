/*
 * Checks an app key against the bundled raw resource safe. Method a reads the resource byte by
 * byte, and i.b turns those bytes into a string. That string is compared with one that b builds by
 * joining the f.e, c and d values with commas, lowercasing the result, prefixing the app key and
 * passing it through i.a. A match returns true; otherwise the method returns b_2.d.
 */
package com.kepler.jd.sdk.f;

import android.content.Context;

import com.kepler.jd.sdk.b.b_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class g
{
  // Compares the digest stored in the raw resource with one built from the app key and device data
  public boolean a(Context context, String appKey)
  {
        boolean result = true;
        try {
            InputStream inputStream = context.getResources().openRawResource(
                    com.vendor.res.R.raw.safe);
            if (inputStream != null) {
                byte[] bytes = a(inputStream);
                if (bytes != null) {
                    String str = new i().b(bytes);
                    boolean bool = b(context, appKey).equals(str);
                    if (bool) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            // The exception goes to k.a and is not rethrown, so control falls through to return
            // b_2.d.
            k.a(e.fillInStackTrace());
        }
        return b_2.d;
  }

  private String b(Context context, String appKey)
  {
    String str = "";
    try
    {
      f deviceInfo = new f();
      StringBuilder builder = new StringBuilder().append(f.e(context)).append(",").append(deviceInfo.c(context)).append(",").append(deviceInfo.d(context));
      str = builder.toString();
      if (str.indexOf(";") >= 0)
        str = str.replace(":", "");
      str = str.toLowerCase();
      // For example, with appKey "abc" and joined values "x,y,z" the string passed to i.a is
      // "abc,x,y,z".
      str = String.valueOf(appKey) + "," + str;
      str = new i().a(str.getBytes());
      return str;
    }
    catch (Exception e)
    {
      k.a(e.fillInStackTrace());
      return "";
    }
  }

  private byte[] a(InputStream inputStream)
  {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    try
    {
      int read;
      while ((read = inputStream.read()) != -1)
      {
        outputStream.write(read);
      }
    }
    catch (Exception e)
    {
      k.a(e.fillInStackTrace());
    }
    // If a read fails partway through, the bytes collected so far are still returned.
    return outputStream.toByteArray();
  }
}
