/*
 * Plain holder, not an Android ViewModel, that keeps the repository given at construction and adds
 * no behaviour.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.persistance.repository.NewsArticleRepository;

/** Holds the article and video repository the articles list reads from. */
public final class ArticlesListViewModel {
    public final NewsArticleRepository repository;

    public ArticlesListViewModel(NewsArticleRepository repository) {
        this.repository = repository;
    }
}
