/*
 * Plain mutable holder for a typed key and value pair of strings.
 */
package dorsatia;

public final class ConfigParams {
   public String type;
   public String key;
   public String value;
}
