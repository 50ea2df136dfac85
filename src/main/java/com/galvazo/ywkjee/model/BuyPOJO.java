package com.galvazo.ywkjee.model;

/** Gson model of the com/buy_resume answer: the same rows as the browse records. */
public class BuyPOJO extends BrowsePOJO {
}
