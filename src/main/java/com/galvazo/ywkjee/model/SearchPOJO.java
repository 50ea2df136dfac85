package com.galvazo.ywkjee.model;

/** Gson model of the resume/search answer: the same rows as the recommended resumes. */
public class SearchPOJO extends NearResumePOJO {
}
