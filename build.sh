#!/bin/sh -e
# Links res/ under R.java's ids into target/app.apk, adds androidx.test:monitor's classes, then tests.
mkdir -p target/test-classes
awk '$3=="int"{sub(";","",$6);printf "com.sellerex.books24839:%s/%s = 0x%x\n",t,$4,$6}/class/{t=$5}' src/main/java/com/sellerex/books24839/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar
(cd target && jar xf dependency/monitor-1.8.0.aar classes.jar && cd test-classes && jar xf ../classes.jar)
mvn test "$@"
