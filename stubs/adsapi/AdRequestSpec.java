// Stand-in for the mobile ads SDK's ad request and its builder.
package adsapi;

public final class AdRequestSpec {
    public static final class Builder {
        public AdRequestSpec build() {
            return new AdRequestSpec();
        }
    }
}
