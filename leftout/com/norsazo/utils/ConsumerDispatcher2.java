/*
 * Reacts to an emitted campaign response. Case 17 keeps the response on a client field. The
 * default case gathers campaign ids from it and starts removing stored impressions for those ids
 * through ProductsToColorFamilyCallback case 5.
 */
package com.norsazo.utils;
// library-internal branches of ConsumerDispatcher2 (Firebase In-App Messaging internals), moved out of the build
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyCallback;
import java.util.HashSet;
            /**
             * Replaces any earlier value in d; ListUpdateConsumer case 9 sets the same field back
             * to null on error.
             */
            case 17:
                ((com.google.firebase.inappmessaging.internal.g) this.target).d = (com.google.internal.firebase.inappmessaging.v1.sdkserving.e) obj;
                return;
            default:
                com.google.firebase.inappmessaging.internal.d0 manager = (com.google.firebase.inappmessaging.internal.d0) this.target;
                com.google.internal.firebase.inappmessaging.v1.sdkserving.e response = (com.google.internal.firebase.inappmessaging.v1.sdkserving.e) obj;
                com.google.firebase.inappmessaging.internal.y storageClient = manager.g;
                /**
                 * Created fresh on each call, so ids from earlier responses never carry over.
                 */
                HashSet hashSet = new HashSet();
                for (com.google.internal.firebase.inappmessaging.v1.b_2 campaign : (com.google.protobuf.w.c_2<com.google.internal.firebase.inappmessaging.v1.b_2>) response.D()) {
                    // Collects one id per campaign, read from one of two message variants
                    // depending on E(); duplicates collapse in the set.
                    hashSet.add(campaign.E() == 1 ? campaign.H().B() : campaign.C().B());
                }
                com.google.firebase.b_2.o("Potential impressions to clear: " + hashSet.toString());
                /**
                 * Reads stored impressions through storageClient.a(), with y.c passed to c(...);
                 * the id set then goes to case 5 along with this storage client.
                 */
                io.reactivex.internal.operators.maybe.u impressions = storageClient.a().c(com.google.firebase.inappmessaging.internal.y.c);
                // Subscribes immediately and keeps no Disposable, so this clearing cannot be
                // cancelled.
                new io.reactivex.internal.operators.maybe.i_2(impressions, new ProductsToColorFamilyCallback(5, storageClient, hashSet)).c();
                return;
