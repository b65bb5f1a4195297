package com.bigkoo.convenientbanner.holder;

/** Stand-in for ConvenientBanner (not served): makes a page holder for a banner. */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
