#!/usr/bin/env bash
# Printer stand-in: a CUPS queue "PDF" (cups-pdf) made the machine's default printer,
# so that Print's jobs land as PDF files in $HOME/PDF. Run as root.
set -e
if ! command -v cupsd >/dev/null || ! command -v lpr >/dev/null || [ ! -e /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q cups cups-bsd printer-driver-cups-pdf
fi
pidof cupsd >/dev/null || cupsd
lpadmin -p PDF -E -v cups-pdf:/ -P /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd
lpadmin -d PDF
