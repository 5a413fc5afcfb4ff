package com.norsazo.views.fragments;

/** The idea page's products "view all" (IdeaDetailFragment opens it under this name): the same page as ProjectProductFragment. */
public class AllProductsFragment extends ProjectProductFragment {
}
