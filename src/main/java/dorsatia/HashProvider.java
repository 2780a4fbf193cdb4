/*
 * Computes MD5 hex digests of strings, and as an InstanceSource wraps its stored source's value in
 * a new HashedValue on each get.
 */
package dorsatia;

import java.security.MessageDigest;

import hash.HashedValue;

public final class HashProvider implements InstanceSource {
   public Object source;

   public HashProvider(Object payload) {
      this.source = payload;
   }

   /**
    * Tries the external MD5 helper first. If that throws, it hashes the platform-default bytes
    * with MessageDigest and hex-encodes them. If that also fails, it returns an empty string.
    */
   public static String hashString(String str) {
      String md5;
      try {
         md5 = com.ironsource.sdk.utils.HashUtils.md5(str);
      } catch (Exception ex) {
         ex.printStackTrace();
         try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.update(str.getBytes());
            byte[] bytes = msgDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : bytes) {
               // Masking with 255 turns the signed byte into 0..255, and the padding keeps two
               // digits, so 0x0A becomes "0a" and the 16 digest bytes give 32 characters.
               String hex = Integer.toHexString(b & 255);
               if (hex.length() < 2) {
                  hex = "0" + hex;
               }
               stringBuilder.append(hex);
            }
            md5 = stringBuilder.toString();
         } catch (Exception ex2) {
            ex2.printStackTrace();
            md5 = "";
         }
      }
      return md5;
   }

   @Override
   public final Object get() {
      // The source must be a HashSource or this throws ClassCastException.
      return new HashedValue(((HashSource)this.source).value);
   }
}
