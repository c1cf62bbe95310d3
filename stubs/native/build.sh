#!/bin/sh
# Builds the native stand-in (toolkit_stub.c) into a shared library under each name that
# SoLockManager loads. Usage: build.sh JAVA_HOME OUTPUT_DIR
set -e
java_home=$1
out=$2
here=$(dirname "$0")
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/libtoolkit_stub.so" "$here/toolkit_stub.c"
for name in inventor directviz fxviz hardcopy ldm meshviz scaleviz solidviz volumeviz \
            remoteviz.rendering remoteviz.clients imageviz; do
    cp "$out/libtoolkit_stub.so" "$out/libcom.calnedor.$name.so"
done
