/*
 * Routes every ad-gating decision through one replaceable static rule. If no rule has been
 * assigned, the first call installs AllowAll, which returns true for every check. Callers pass a
 * TagSet, and the rule reports back to it through the set's callbacks.
 */
package com.galtara.bubbles.services;

import com.galtara.bubbles.GameConfig;

public final class AdGate {

    public static enum AdType {
        BANNER, INTERSTITIAL, REWARDED, NATIVE
    }

    /**
     * Contract for a pluggable rule; the static methods at the bottom forward each call to the
     * current rule unchanged.
     */
    public static interface AdGateRule {

        boolean allowTags(TagSet set, String... target);

        boolean allowFirstTag(TagSet set, String... target);

        boolean isAdAllowed(String provider, boolean reportSkip);

    }

    public static final class AllowAll implements AdGateRule {

        @Override
        public boolean allowTags(TagSet set, String... target) {
            set.onBlock("ALL");
            return true;
        }

        @Override
        public boolean isAdAllowed(String provider, boolean reportSkip) {
            return true;
        }

        @Override
        public boolean allowFirstTag(TagSet set, String... target) {
            // With targets {"home","menu"} the set receives "home", and with no targets it
            // receives "NONE"; the call returns true in both cases.
            set.onBlock(target.length > 0 ? target[0] : "NONE");
            return true;
        }

    }

    /**
     * Every callback has an empty default body, so a subclass overrides only the events it cares
     * about.
     */
    public static abstract class TagSet {

        public void onAllow(String advertisingId) {

        }

        public void onBlock(String reason) {

        }

        public void onTag(String value) {

        }

        public void onStart() {

        }
    }

    /**
     * Public so setup code can install its own rule; while it is null, getRule puts AllowAll here
     * on first use.
     */
    public static AdGateRule rule;

    private static AdGateRule getRule() {
        if (rule == null) {
            rule = new AllowAll();
        }
        return rule;
    }

    public static boolean allowTags(final TagSet set, String... target) {
        return getRule().allowTags(set, target);
    }

    public static boolean isAdAllowed(boolean reportSkip) {
        // The provider name is read from GameConfig.adProvider on every call rather than cached.
        return getRule().isAdAllowed(GameConfig.adProvider, reportSkip);
    }

    public static boolean allowFirstTag(final TagSet set, String... target) {
        return getRule().allowFirstTag(set, target);
    }

}
