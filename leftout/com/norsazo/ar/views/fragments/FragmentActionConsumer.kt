package com.norsazo.ar.views.fragments
// library-internal branches of FragmentActionConsumer (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
            else -> {
                (target as com.google.firebase.inappmessaging.internal.p0).c =
                    io.reactivex.internal.operators.maybe.f_2.a as io.reactivex.i_2<com.google.firebase.inappmessaging.internal.n0>
                return
            }
