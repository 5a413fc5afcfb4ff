package com.norsazo.views.fragments.colourscannerplus;
// the combined idea-save / collection-asset stream: its observer IdeaSaveObserver is in no file (the built class saves
// the match alone); nothing creates AssetMatchCallback (the finder saves its colours with saveColorToExistingIdea)
                                // The idea save and the collection asset fetch are combined into
                                // one stream, and its result goes to IdeaSaveObserver with this
                                // item's index.
                                Observable ideaSave = io.reactivex.m.g(colourScannerPlusFragment2.ideasViewModel.saveIdeaColors(myIdeaName.getIdeaId(), uid, collectionId, myIdeaColors), colourScannerPlusFragment2.collectionViewModel.fetchCollectionAssets(colourScannerPlusFragment2.colourItems.get(i).getUid(), colourScannerPlusFragment2.colourItems.get(i).getCollectionId()).g());
                                io.reactivex.internal.observers.i_2 observer = new io.reactivex.internal.observers.i_2<>(new IdeaSaveObserver(colourScannerPlusFragment2, i, myIdeaName), new androidx.room.h_2(9));
                                ideaSave.a(observer);
                                // The subscription is added to the fragment's disposables so it is
                                // cleared with them.
                                colourScannerPlusFragment2.disposables.add(observer);
