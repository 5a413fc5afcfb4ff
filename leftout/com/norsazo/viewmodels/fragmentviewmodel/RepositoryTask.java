/*
 * Reads a cached protocol buffer message from a file while holding the storage client's lock. The
 * client is the value in viewModel and the parser is the value in idea. The file is opened by
 * calling openFileInput on the client's a, with the client's b as the name, and the stream is
 * passed to the parser's b, whose result is returned.
 */
package com.norsazo.viewmodels.fragmentviewmodel;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
public final class RepositoryTask implements Callable
{
    @Override
    public Object call() throws IOException
    {
        switch(this.type)
        {
            default:
            {
                final com.google.firebase.inappmessaging.internal.i0 storageClient = (com.google.firebase.inappmessaging.internal.i0) this.viewModel;
                final com.google.protobuf.u0 parser = (com.google.protobuf.u0) this.idea;
                // Locks on the storage client so that reads of its cache file do not interleave.
                synchronized (storageClient)
                {
                    // Try-with-resources closes the stream whether the parser's b returns or
                    // throws.
                    try(final FileInputStream stream = storageClient.a.openFileInput(storageClient.b))
                    {
                        return parser.b(stream);
                    }
                    catch (final InvalidProtocolBufferException | FileNotFoundException e)
                    {
                        com.google.firebase.b_2.p("Recoverable exception while reading cache: " + e.getMessage());
                    }
                }
            }
        }
    }
}
