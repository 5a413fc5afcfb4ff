package com.norsazo.views.fragments.myideas;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.fragments.MyPhotosLoadConsumer;

import io.reactivex.functions.Consumer;

/** Shows the stored name, description and space of the idea on its detail screen and keeps its photos for "View all". */
public final class IdeaDetailsConsumer implements Consumer<Object> {
    public final IdeaDetailFragment fragment;

    public IdeaDetailsConsumer(IdeaDetailFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        MyIdeaName idea = ((MyIdeaCustomClass) o).getMyIdeaName();
        fragment.items = MyPhotosLoadConsumer.items((MyIdeaCustomClass) o);
        fragment.ideaName = idea.getIdeaName();
        fragment.ideaDescription = idea.getIdeaDesc();
        fragment.ideaSpace = idea.getSpaceId();
        fragment.binding.descriptionInput.setText(fragment.ideaDescription);
    }
}
