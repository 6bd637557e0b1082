/*
 * Builds the region key from a fixed base plus the flydb.region system property if that is set: a
 * property value of dev gives flydbalgoxdev, and prefix p then gives pflydbalgoxdev.
 */
package kd.bos.flydb.common;

public interface FlyDBConstants {
    String region = "flydbalgox";
    String flyDBRegionKey = "flydb.region";

    static String getKeyWithRegion() {
        String flyDBRegion = System.getProperty(flyDBRegionKey);
        if (flyDBRegion != null) {
            return region + flyDBRegion;
        }
        return region;
    }

    static String getKeyWithRegion(String prefix) {
        return prefix + getKeyWithRegion();
    }
}
